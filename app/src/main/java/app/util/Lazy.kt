package app.util

/** 非线程安全的 lazy（LazyThreadSafetyMode.NONE） */
inline fun <T> lazyNone(noinline initializer: () -> T): Lazy<T> =
    lazy(LazyThreadSafetyMode.NONE, initializer)
