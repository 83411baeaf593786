/*
 * Tracks which articles are read in each catalog using a private shared-preferences file; each key
 * is the catalog id as text and holds a set of article reference ids.
 */
@file:JvmName("ArticleStatusHelper")

package com.velrotor.reader.fragments.helper.article

import android.content.Context
import com.velrotor.reader.Application

/**
 * Removes the catalog's whole set, so every article in it reads as unread afterwards.
 */
fun clearRead(catalogId: Int) {
  Application.getAppContext()
    .getSharedPreferences("article_preferences", Context.MODE_PRIVATE)
    .edit()
    .remove(catalogId.toString())
    .apply()
}

fun isRead(catalogId: Int, articleRefId: String): Boolean {
  return Application.getAppContext()
    .getSharedPreferences("article_preferences", Context.MODE_PRIVATE)
    .getStringSet(catalogId.toString(), HashSet<String>())
    ?.contains(articleRefId) == true
}

fun setRead(catalogId: Int, articleRefId: String) {
  if (!isRead(catalogId, articleRefId)) {
    val sharedPrefs = Application.getAppContext()
      .getSharedPreferences("article_preferences", Context.MODE_PRIVATE)
    val readArticles = sharedPrefs.getStringSet(catalogId.toString(), HashSet<String>()).orEmpty()
    // The stored set is copied before adding, because Android does not allow the set returned by
    // getStringSet to be changed in place.
    val updatedArticles = HashSet(readArticles).apply {
      add(articleRefId)
    }
    sharedPrefs.edit().putStringSet(catalogId.toString(), updatedArticles).apply()
  }
}
