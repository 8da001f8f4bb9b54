/*
 * Module that carries the fragment, used as view-model owner and context source.
 */
package ae.mitevel.dari.features.myprofile.di

import ae.mitevel.dari.features.myprofile.MyProfileFragment
import dagger.Module

@Module
class MyProfileModule(val fragment: MyProfileFragment)
