/*
 * Helpers for string-keyed maps: typed reads through casts, so a mismatched type mostly shows up
 * where the caller uses the value, and a filter that drops null values while keeping insertion
 * order.
 */
package ae.mitevel.dari.core.utils

import java.util.LinkedHashMap
import kotlin.Pair

fun <K, V> Map<K, V?>.filterNotNullValues(): LinkedHashMap<K, V> = mapNotNull { entry ->
    entry.value?.let { entry.key to it }
}.toMap(linkedMapOf())

@Suppress("UNCHECKED_CAST")
fun <T> Map<String, Any?>.get(key: String): T? = this[key] as T?

/** The form controllers' (key, map) forms of get and getSingle. */
fun <T> get(key: String, map: Map<String, Any?>): T? = map.get<T>(key)
fun <D> getSingle(key: String, map: Map<String, Any?>): D? = map.getSingle(key)
fun Map<String, Any?>.getAs(key: String) = get(key) as? List<*>

/**
 * Keeps the first of each pair whose flag is true, so [(a,true),(b,false)] gives [a].
 */
fun <D> Map<String, Any?>.getNotDeletedDataList(key: String) =
    (get(key) as? List<Pair<D, Boolean>>)?.filter { it.second }?.map { it.first }

fun <D> Map<String, Any?>.getSingle(key: String): D? = (get(key) as List<D>?)?.firstOrNull()
