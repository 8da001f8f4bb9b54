/*
 * Adapts a Kotlin function into a LiveData Observer that forwards each emitted value to it.
 */
package ae.mitevel.dari.features.application.base.addbuyer

import androidx.lifecycle.Observer

class FunctionObserver<T> public constructor(classId: Int, function: Function1<in T, Unit>) : Observer<T> {
   private final val classId: Int
   private final val function: Function1<in T, Unit>

   init {
      this.classId = classId;
      this.function = function;
   }

   override fun onChanged(t: T) {
      // Every branch, including else, calls function the same way, so classId has no effect on
      // behaviour.
      when (this.classId) {
         0 -> this.function.invoke(t)
         1 -> this.function.invoke(t)
         2 -> this.function.invoke(t)
         3 -> this.function.invoke(t)
         else -> this.function.invoke(t)
      }
   }
}
