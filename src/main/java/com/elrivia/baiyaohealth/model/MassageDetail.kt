/*
 * Holds one service package booking with every field nullable, so any value may be missing and
 * needs a null check.
 */
package com.elrivia.baiyaohealth.model

/**
 * Only servicePackageName can be reassigned, and data class equality compares all eighteen fields.
 */
data class MassageDetail(
    var servicePackageName: String?,
    val doctorHeadImg: String?,
    val servicePackageOriginalPrice: String?,
    val servicePackageContent: String?,
    val servicePackageNotice: String?,
    val servicePackagePrice: String?,
    val serviceRecordId: String?,
    val serviceDateTime: String?,
    val weekTime: String?,
    val serviceStartHour: String?,
    val serviceEndHour: String?,
    val doctorName: String?,
    val doctorId: String?,
    val uuid: String?,
    val doctorJobTitle: String?,
    val hospitalName: String?,
    val departmentName: String?,
    val isEffective: Boolean?
)
