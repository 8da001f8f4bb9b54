/*
 * Pairs one CarouselEntity with a list of items of any type T.
 */
package ae.mitevel.dari.core.remote.response

import ae.mitevel.dari.core.local.entity.home.CarouselEntity

data class HomeEntityContainer<T>(
    val carouselEntity: CarouselEntity,
    val list: List<T>
)
