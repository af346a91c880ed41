package com.elrivia.baiyaohealth.model;

import java.io.Serializable;

//模板详情
public class TempleteDetailBean implements Serializable{
}
