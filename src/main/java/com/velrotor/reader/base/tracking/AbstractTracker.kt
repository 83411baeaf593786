/*
 * Contract for a tracker of page views by catalog, section and page number, and of publication
 * openings; catalog and section may be null.
 */
package com.velrotor.reader.base.tracking

import com.velrotor.reader.base.model.Catalog
import com.velrotor.reader.base.model.Section

abstract class AbstractTracker {
    abstract fun trackPage(catalog: Catalog?, section: Section?, page: Int)

    abstract fun trackPublicationOpening(catalog: Catalog?)
}
