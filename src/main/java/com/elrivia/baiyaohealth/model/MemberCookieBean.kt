/*
 * Pairs one cookie name with its value, both defaulting empty.
 */
package com.elrivia.baiyaohealth.model

data class MemberCookieBean(
        val h5CookieName: String = "",
        val h5CookieValue: String = ""
)
