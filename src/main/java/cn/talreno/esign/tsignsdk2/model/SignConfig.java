package cn.talreno.esign.tsignsdk2.model;

/**
 * 签章配置
 *
 */
public class SignConfig extends PersistentConfig {
    /** 页码 */
    public int pageIndex = -1;
}
