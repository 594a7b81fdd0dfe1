// Stand-in for com.google.android.gms.tasks.Task / OnCompleteListener (Play services tasks, not served
// here): a task that has already completed with its result; a listener added to it is called at once.
package com.google.android.gms.tasks

fun interface OnCompleteListener<T> {
    fun onComplete(task: Task<T>)
}

class Task<T>(val result: T) {
    val isSuccessful: Boolean get() = true

    fun addOnCompleteListener(listener: OnCompleteListener<T>): Task<T> {
        listener.onComplete(this)
        return this
    }
}
