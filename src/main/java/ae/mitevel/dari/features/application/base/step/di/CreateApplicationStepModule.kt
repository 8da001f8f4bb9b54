/*
 * Dagger module that holds the step fragment so providers can reach it.
 */
package ae.mitevel.dari.features.application.base.step.di

import ae.mitevel.dari.features.application.base.step.CreateApplicationStepFragment

import dagger.Module

@Module
class CreateApplicationStepModule(val fragment: CreateApplicationStepFragment)
