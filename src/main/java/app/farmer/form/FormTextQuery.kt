// The part of FormTextUtils that starts a query on an entity's table (the same JVM class
// FormTextUtils); it builds with db.query.
@file:JvmName("FormTextUtils")
@file:JvmMultifileClass

package app.farmer.form

import db.query.SelectQuery

fun createItem(key: Class<*>) = SelectQuery().apply { addTable(key) }
fun createItemWithType(key: Class<*>, type: Int) = SelectQuery().apply { addTable(key); limit = type }
fun createNamedItem(key: Class<*>, name: String, ascending: Boolean) = SelectQuery().apply { addTable(key); addOrder(name, ascending) }
// Other names callers use for the functions above.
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
fun createSortedItem(key: Class<*>, name: String, ascending: Boolean) = createNamedItem(key, name, ascending)
fun buildSortedQuery(key: Class<*>, name: String, ascending: Boolean) = createNamedItem(key, name, ascending)
