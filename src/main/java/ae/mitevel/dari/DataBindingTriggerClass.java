/*
 * Empty class whose only feature is the BindingBuildInfo annotation.
 */
package ae.mitevel.dari;

import androidx.databinding.BindingBuildInfo;

@BindingBuildInfo
public class DataBindingTriggerClass {
}
