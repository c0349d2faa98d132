// The part of FormTextUtils that the JSON mappers and the query and schema classes call: it needs no
// other class of the app, so it builds before the rest of FormTextUtils.kt (the same JVM class
// FormTextUtils). The query helpers are in FormTextQuery.kt.
@file:JvmName("FormTextUtils")
@file:JvmMultifileClass

package app.farmer.form

import android.text.TextUtils
import android.util.Log
import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.EditText

import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.DefaultItemAnimator
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.fasterxml.jackson.core.JsonGenerator

import org.xmlpull.v1.XmlPullParser

import java.io.IOException

/**
 * The capacity only presizes the buffer; longer text still fits, and a negative capacity throws. A
 * null prefix is appended as the text "null", so (16, null, 7) gives "null7".
 */
fun buildSizedIntString(initialCapacity: Int, prefix: String?, value: Int) = StringBuilder(initialCapacity).append(prefix).append(value).toString()
/**
 * A null argument becomes the text "null" in the result, as in the other concatenating functions
 * here; (null, "a", "b", "c") gives "nullabc".
 */
fun concatFourStrings(first: String?, second: String?, third: String?, fourth: String?) = first + second + third + fourth
fun concatThreeStrings(first: String?, second: String?, third: String?) = first + second + third
fun concatTwoStrings(first: String?, second: String?) = first + second
fun concatIntAndString(value: Int, suffix: String?) = value.toString() + suffix
/**
 * Returns the builder, not a String, so the caller can keep appending before calling toString.
 */
fun newBuilderTwo(first: String?, second: String?) = StringBuilder().append(first).append(second)
fun newBuilderFive(first: String?, second: String?, third: String?, fourth: String?, fifth: String?) =
    StringBuilder().append(first).append(second).append(third).append(fourth).append(fifth)
fun startBuilder(message: String?) = StringBuilder().append(message)
@Throws(IOException::class)
fun <T> sendAndIterate(client: JsonGenerator, message: String?, values: List<T>): Iterator<T> {
    client.writeFieldName(message)
    client.writeStartArray()
    return values.iterator()
}
// Other names callers use for the functions above.
fun builder(message: String?) = startBuilder(message)
/**
 * These aliases only forward to the functions above, so a change in behaviour belongs in the
 * target function.
 */
fun newBuilder(message: String?) = startBuilder(message)
fun concat(value: Int, suffix: String?) = concatIntAndString(value, suffix)
fun concat(first: String?, value: Int, second: String?) = concatStringIntString(first, value, second)
fun concat(first: String?, second: String?, third: String?, fourth: String?) = concatFourStrings(first, second, third, fourth)
fun strAdd(first: String?, second: String?) = concatTwoStrings(first, second)
fun concatToBuilder(first: String?, second: String?) = newBuilderTwo(first, second)
@Throws(IOException::class)
fun <T> startListField(client: JsonGenerator, message: String?, values: List<T>): Iterator<T> = sendAndIterate(client, message, values)
// Moved here from FormTextUtils.kt: they need no other class of the app.
fun addBoxedDouble(a: Double?, b: Double) = a!! + b
fun appendCharBetween(sb: StringBuilder, prefix: String?, ch: Char, suffix: String?) = sb.append(prefix).append(ch).append(suffix)
fun appendTwoStrings(sb: StringBuilder, first: String?, second: String?) = sb.append(first).append(second).toString()
fun buildSizedMixed(initialCapacity: Int, prefix: String?, value1: Int, middle: String?, value2: Int) = StringBuilder(initialCapacity).append(prefix).append(value1).append(middle).append(value2).toString()
fun buildSizedPair(initialCapacity: Int, prefix: String?, suffix: String?) = StringBuilder(initialCapacity).append(prefix).append(suffix).toString()
fun buildSizedQuad(initialCapacity: Int, first: String?, second: String?, third: String?, fourth: String?) = StringBuilder(initialCapacity).append(first).append(second).append(third).append(fourth).toString()
fun buildSizedTriple(initialCapacity: Int, first: String?, second: String?, third: String?) = StringBuilder(initialCapacity).append(first).append(second).append(third).toString()
/**
 * Offset 1 gives the last character; an offset of 0 or one larger than the length throws
 * StringIndexOutOfBoundsException.
 */
fun charFromEnd(str: String, offset: Int) = str[str.length - offset]
/**
 * Integer arithmetic with multiplication before division, so precision is lost only once: (7, 3,
 * 2, 1) gives 21 / 2 = 10, then 11. A zero denominator throws ArithmeticException.
 */
fun computeRatio(value: Int, numerator: Int, denominator: Int, base: Int) = (value * numerator / denominator) + base
/**
 * The sum is taken before scaling: value 2, count 3, multiplier 4, base 1 gives (3 + 2) * 4 + 1 =
 * 21.
 */
fun computeScaledOffset(value: Int, count: Int, multiplier: Int, base: Int) = (count + value) * multiplier + base
fun concatFiveStrings(first: String?, second: String?, third: String?, fourth: String?, fifth: String?) = first + second + third + fourth + fifth
fun concatMixedFour(first: String?, second: String?, value: Int, third: String?) = first + second + value + third
fun concatStringFragmentString(prefix: String?, value: Fragment?, suffix: String?) = prefix + value + suffix
fun concatStringIntPair(value1: String?, value2: Int) = value1 + value2
fun concatStringIntString(first: String?, value: Int, second: String?) = first + value + second
fun concatStringIntStringInt(first: String?, value1: Int, middle: String?, value2: Int) = first + value1 + middle + value2
fun concatStringLong(first: String?, value: Long) = first + value
fun concatStringObject(first: String?, value: Any?) = first + value
/**
 * Adds the indexed element to newPart and returns result advanced by offset; an index outside the
 * list throws before anything is added.
 */
fun <T> copyListItem(array: List<T>, index: Int, newPart: MutableList<T>, result: Int, offset: Int): Int {
    newPart.add(array[index])
    return result + offset
}
/**
 * The inflater comes from the parent's context, while root and attachToRoot decide where the view
 * is attached, so root may differ from parent.
 */
fun inflateView(parent: ViewGroup, layoutRes: Int, root: ViewGroup?, attachToRoot: Boolean) = LayoutInflater.from(parent.context).inflate(layoutRes, root, attachToRoot)
/**
 * Shifts by start, then scales, then offsets: (3, 1, 2, 0.5) gives (3 - 1) * 2 + 0.5 = 4.5.
 */
fun interpolateLinear(value: Float, start: Float, scale: Float, offset: Float) = (value - start) * scale + offset
/**
 * A null string counts as the four characters of "null", so (null, 1) gives 5.
 */
fun lengthPlus(string: String?, offset: Int): Int = string.toString().length + offset
/**
 * The message is built from prefix and suffix only; the size only presizes the builder.
 */
fun logWarning(size: Int, prefix: String?, suffix: String?, tag: String?) = Log.w(tag, StringBuilder(size).append(prefix).append(suffix).toString())
fun newBuilderFourParts(capacity: Int, first: String?, second: String?, third: String?, fourth: String?) = StringBuilder(capacity).append(first).append(second).append(third).append(fourth)
fun newBuilderStrIntStr(first: String?, value: Int, second: String?) = StringBuilder().append(first).append(value).append(second)
fun newBuilderThree(first: String?, second: String?, third: String?) = StringBuilder().append(first).append(second).append(third)
/**
 * The first map is written before the second is read, so passing the same map with the same key
 * returns the new value. A missing key2 gives the text "null".
 */
fun putAndLookup(dict: MutableMap<String?, String?>, key1: String?, value: String?, dict2: Map<String?, *>, key2: String?): String {
    dict[key1] = value
    return dict2[key2].toString()
}
/**
 * A negative b converts with wrap-around, so the sum wraps modulo 2^32: 5u plus -1 gives 4u.
 */
fun addUnsignedInt(a: UInt, b: Int): UInt = a + b.toUInt()
/**
 * An index outside the sequence throws before transform runs.
 */
fun mapCharAt(str: CharSequence, index: Int, transform: (Char) -> Int?) = transform(str[index])
fun mapUByteAt(bytes: UByteArray, index: Int, transform: (UByte) -> Int) = transform(bytes[index])
fun mapUIntAt(bytes: UIntArray, index: Int, transform: (UInt) -> Int) = transform(bytes[index])
fun mapULongAt(bytes: ULongArray, index: Int, transform: (ULong) -> Int) = transform(bytes[index])
fun mapUShortAt(bytes: UShortArray, index: Int, transform: (UShort) -> Int) = transform(bytes[index])
/**
 * Any list already stored for the binding is replaced, not merged.
 */
fun putNewList(bindings: MutableMap<Int, ArrayList<String>>, binding: Int): ArrayList<String> { val newValues = ArrayList<String>(); bindings[binding] = newValues; return newValues }
fun putNewListLinked(bindings: LinkedHashMap<Int, ArrayList<String>>, binding: Int): ArrayList<String> { val newValues = ArrayList<String>(); bindings[binding] = newValues; return newValues }
/**
 * Each element is written through its toString; an empty list appends only the suffix.
 */
fun appendJoinedItems(delimiter: String, values: List<*>, sb: StringBuilder, suffix: String?) = sb.append(TextUtils.join(delimiter, values)).append(suffix).toString()
fun appendJoinedList(delimiter: String, values: ArrayList<String>, sb: StringBuilder, suffix: String?) = sb.append(TextUtils.join(delimiter, values)).append(suffix).toString()
fun appendPositionDescription(parser: XmlPullParser, sb: StringBuilder, suffix: String?) = sb.append(parser.positionDescription).append(suffix).toString()
/**
 * Trims every character at or below a space, control characters included, from both ends.
 */
fun getTrimmedText(view: EditText) = view.text.toString().trim { it <= ' ' }
/**
 * Replaces any layout manager the view already had.
 */
fun setLinearLayout(orientation: Int, reverseLayout: Boolean, view: RecyclerView) = view.setLayoutManager(LinearLayoutManager(view.context, orientation, reverseLayout))
fun setDefaultItemAnimator(view: RecyclerView) = view.setItemAnimator(DefaultItemAnimator())
fun appendThreeStrings(sb: StringBuilder, first: String?, second: String?, third: String?) = sb.append(first).append(second).append(third)
fun appendIntAndString(sb: StringBuilder, form: Int, model: String?) = sb.append(form).append(model).toString()
fun appendJoined(delimiter: String, values: List<*>, sb: StringBuilder, suffix: String?) = appendJoinedItems(delimiter, values, sb, suffix)
fun joinAndClose(delimiter: String, values: List<*>, sb: StringBuilder, suffix: String?) = appendJoinedItems(delimiter, values, sb, suffix)
fun <T> copyNextItem(array: List<T>, index: Int, newPart: MutableList<T>, result: Int, offset: Int) = copyListItem(array, index, newPart, result, offset)
fun inflate(parent: ViewGroup, layoutRes: Int, root: ViewGroup?, attachToRoot: Boolean) = inflateView(parent, layoutRes, root, attachToRoot)
fun setLinearLayoutManager(orientation: Int, reverseLayout: Boolean, view: RecyclerView) = setLinearLayout(orientation, reverseLayout, view)
