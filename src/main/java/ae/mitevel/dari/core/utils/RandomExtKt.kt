/*
 * Time-seeded shared generator; randomNumber yields 10000 through Int.MAX_VALUE minus one.
 */
package ae.mitevel.dari.core.utils

import kotlin.random.Random

val random = Random(System.nanoTime())

fun randomNumber() = random.nextInt(10000, Int.MAX_VALUE)
