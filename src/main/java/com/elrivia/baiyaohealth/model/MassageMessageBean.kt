/*
 * Carries a service package order's ids and prices as a mutable Serializable bean, each field
 * starting empty.
 */
package com.elrivia.baiyaohealth.model

import java.io.Serializable

class MassageMessageBean : Serializable {
    var guid: String? = ""
    var servicePackageId: String? = ""
    /**
     * Unlike most fields, hospitalId and hospitalDepartmentId reject null.
     */
    var hospitalId: String = ""
    var hospitalDepartmentId: String = ""
    var customerUserId: String? = ""
    var doctorId: String? = ""
    var servicePackagePrice: String? = ""
    var servicePackageOriginalPrice: String? = ""
    var memberId: String? = ""
    //服务名称
    var servicePackageName: String = ""
}
