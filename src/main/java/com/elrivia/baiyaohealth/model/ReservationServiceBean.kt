/*
 * Groups reservation services under one date; list stays null until assigned.
 */
package com.elrivia.baiyaohealth.model

import java.io.Serializable

class ReservationServiceBean : Serializable {
    var date: String = ""
    var list: List<ReservationService>? = null
}
