package ae.mitevel.dari.core.di.modules

import dagger.Module

/**
 * Dagger module for the network related dependencies.
 * */
@Module
class NetworkModule {

    /**
     * Empty companion; each NetworkModule factory receives an instance of the class instead.
     */
    companion object

}
