// The part of FormTextUtils that the entity, query and schema classes call: it needs no screen
// class, so it builds before the rest of FormTextUtils.kt (the same JVM class FormTextUtils).
@file:JvmName("FormTextUtils")
@file:JvmMultifileClass

package app.farmer.form

import com.fasterxml.jackson.core.JsonGenerator

import db.query.SelectQuery

import java.io.IOException

fun concatFourStrings(first: String?, second: String?, third: String?, fourth: String?) = first + second + third + fourth
fun concatThreeStrings(first: String?, second: String?, third: String?) = first + second + third
fun concatTwoStrings(first: String?, second: String?) = first + second
fun createItem(key: Class<*>) = SelectQuery().apply { addTable(key) }
fun createItemWithType(key: Class<*>, type: Int) = SelectQuery().apply { addTable(key); limit = type }
fun createNamedItem(key: Class<*>, name: String, ascending: Boolean) = SelectQuery().apply { addTable(key); addOrder(name, ascending) }
fun newBuilderTwo(first: String?, second: String?) = StringBuilder().append(first).append(second)
fun newBuilderFive(first: String?, second: String?, third: String?, fourth: String?, fifth: String?) =
    StringBuilder().append(first).append(second).append(third).append(fourth).append(fifth)
fun startBuilder(message: String?) = StringBuilder().append(message)
@Throws(IOException::class)
fun <T> sendAndIterate(client: JsonGenerator, message: String?, values: List<T>): Iterator<T> {
    // The two client calls run in this order before the iterator is created; an IOException from
    // either means no iterator is returned.
    client.writeFieldName(message)
    client.writeStartArray()
    return values.iterator()
}
