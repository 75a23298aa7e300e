package app.presenters

/** The value a subject of the app holds now (null before the first one). */
fun <T : Any> zo.a_2<T>.currentValue(): T? = v()
