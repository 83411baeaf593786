package com.velrotor.reader.base.model

/** A publication issue; published is yyyy-MM-dd. */
class Catalog(var catalog: Int = 0, var nameOfCatalog: String? = null, var published: String? = null)
