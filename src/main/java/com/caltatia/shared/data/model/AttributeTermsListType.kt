/*
 * Pairs each listed product attribute with the id used to fetch its terms and the query for that
 * request.
 */
package com.caltatia.shared.data.model

/**
 * The attributes whose terms the app lists, each with the attribute's id and the terms query.
 */
sealed class AttributeTermsListType(val attributeId: Int, val queries: Map<String, String>) {
    /** Scent groups (pa_scent-group). */
    data object ScentGroups : AttributeTermsListType(SCENT_GROUP_ATTRIBUTE_ID, mapOf("per_page" to "100", "orderby" to "menu_order"))
    /** Bottle and decant volumes (pa_volume). */
    data object Volumes : AttributeTermsListType(VOLUME_ATTRIBUTE_ID, mapOf("per_page" to "100", "orderby" to "menu_order"))

    /**
     * Both lists ask for up to 100 terms in the site's menu order; these constants hold the
     * attribute ids they pass to the base class.
     */
    companion object {
        const val SCENT_GROUP_ATTRIBUTE_ID = 1
        const val VOLUME_ATTRIBUTE_ID = 2
    }
}
