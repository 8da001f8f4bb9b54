/*
 * Base activity holding a view model that subclasses must assign.
 */
package ae.mitevel.dari.commons.ui.base

import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.ViewModel

abstract class BaseActivity<VM : ViewModel> : AppCompatActivity() {

    lateinit var viewModel: VM

}
