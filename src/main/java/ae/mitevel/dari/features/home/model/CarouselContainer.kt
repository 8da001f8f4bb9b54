/*
 * Pairs a carousel with its items; the id comes from carouselID and itemsCount from the list size.
 */
package ae.mitevel.dari.features.home.model

import ae.mitevel.dari.commons.views.home.Carousel

data class CarouselContainer(
    val carousel: Carousel,
    val list: List<*>,
) : HomeContainer(carousel.carouselID, list.size)
