// The part of FormTextUtils that the JSON mappers and the query and schema classes call: it needs no
// other class of the app, so it builds before the rest of FormTextUtils.kt (the same JVM class
// FormTextUtils). The query helpers are in FormTextQuery.kt.
@file:JvmName("FormTextUtils")
@file:JvmMultifileClass

package app.farmer.form

import com.fasterxml.jackson.core.JsonGenerator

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
@Throws(IOException::class)
fun <T> startListField(client: JsonGenerator, message: String?, values: List<T>): Iterator<T> = sendAndIterate(client, message, values)
