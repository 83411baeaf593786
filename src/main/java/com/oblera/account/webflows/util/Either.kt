/*
 * A right-biased Either: map and foreach act only on Right and pass Left through, while left()
 * gives a projection whose map and foreach act only on Left.
 */
package com.oblera.account.webflows.util

sealed class Either<out L, out R> {

    data class Right<out R>(val value: R) : Either<Nothing, R>()

    data class Left<out L>(val value: L) : Either<L, Nothing>()

    fun left(): LeftProjection<L, R> {
        return LeftProjection(this)
    }

    fun foreach(block: (R) -> Unit): Either<L, R> {
        if (this is Right) {
            block(value)
        }
        return this
    }

data class LeftProjection<out L, out R>(private val either: Either<L, R>) {
        fun foreach(block: (L) -> Unit): LeftProjection<L, R> {
            if (either is Left) {
                block(either.value)
            }
            return this
        }

        fun <V> map(transform: (L) -> V): Either<V, R> {
            // A Right passes through as the same instance.
            return when (either) {
                is Left -> Left(transform(either.value))
                is Right -> either
            }
        }
    }

    /**
     * Example: Right(2).map { it * 3 } gives Right(6), while Left("e") gives a new Left("e").
     */
    fun <V> map(transform: (R) -> V): Either<L, V> {
        return when (this) {
            is Right -> Right(transform(value))
            is Left -> Left(value)
        }
    }
}
