/*
 * Builds an ArrayList of AdSource by running the given block on a new empty list.
 */
package com.velrotor.reader.providers

import com.velrotor.reader.base.model.AdSource

fun ads(block: ArrayList<AdSource>.() -> Unit): ArrayList<AdSource> = arrayListOf<AdSource>().apply(block)
