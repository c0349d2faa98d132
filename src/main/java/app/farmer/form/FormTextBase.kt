// The part of FormTextUtils that the entity, query and schema classes call: it needs no screen
// class, so it builds before the rest of FormTextUtils.kt (the same JVM class FormTextUtils).
@file:JvmName("FormTextUtils")
@file:JvmMultifileClass

package app.farmer.form

import com.fasterxml.jackson.core.JsonGenerator

import db.query.SelectQuery

import java.io.IOException

/**
 * initialCapacity only presizes the buffer and never changes the result; a negative value throws
 * NegativeArraySizeException.
 */
fun buildSizedIntString(initialCapacity: Int, prefix: String?, value: Int) = StringBuilder(initialCapacity).append(prefix).append(value).toString()
fun concatFourStrings(first: String?, second: String?, third: String?, fourth: String?) = first + second + third + fourth
fun concatThreeStrings(first: String?, second: String?, third: String?) = first + second + third
fun concatTwoStrings(first: String?, second: String?) = first + second
fun concatIntAndString(value: Int, suffix: String?) = value.toString() + suffix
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
// Other names callers use for the functions above.
fun builder(message: String?) = startBuilder(message)
fun newBuilder(message: String?) = startBuilder(message)
fun concat(value: Int, suffix: String?) = concatIntAndString(value, suffix)
fun strAdd(first: String?, second: String?) = concatTwoStrings(first, second)
fun concatToBuilder(first: String?, second: String?) = newBuilderTwo(first, second)
fun createQuery(key: Class<*>) = createItem(key)
fun createQuery(key: Class<*>, type: Int) = createItemWithType(key, type)
fun createQueryBuilder(key: Class<*>) = createItem(key)
fun createQueryBuilder(key: Class<*>, type: Int) = createItemWithType(key, type)
fun newQueryBuilder(key: Class<*>) = createItem(key)
fun newQueryBuilder(key: Class<*>, type: Int) = createItemWithType(key, type)
fun newSelectQuery(key: Class<*>) = createItem(key)
fun newQuery(key: Class<*>) = createItem(key)
fun queryFor(key: Class<*>) = createItem(key)
fun selectQueryFor(key: Class<*>) = createItem(key)
fun createSelectQuery(key: Class<*>) = createItem(key)
fun createLimitedItem(key: Class<*>, type: Int) = createItemWithType(key, type)
fun newQuerySpec(key: Class<*>, type: Int) = createItemWithType(key, type)
fun createSortedItem(key: Class<*>, name: String, ascending: Boolean) = createNamedItem(key, name, ascending)
fun buildSortedQuery(key: Class<*>, name: String, ascending: Boolean) = createNamedItem(key, name, ascending)
@Throws(IOException::class)
fun <T> startListField(client: JsonGenerator, message: String?, values: List<T>): Iterator<T> = sendAndIterate(client, message, values)
