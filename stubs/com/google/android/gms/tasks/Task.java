/*
 * Stand-in for Google Play services' Task (Play services are not rebuilt): a task that is
 * already complete, successful or not; listeners run at once.
 */
package com.google.android.gms.tasks;

public class Task<TResult> {
	private final TResult result;
	private final boolean successful;

	public Task(TResult result, boolean successful) {
		this.result = result;
		this.successful = successful;
	}

	public boolean isSuccessful() {
		return successful;
	}

	public TResult getResult() {
		// No throw on failure, unlike the library.
		return result;
	}

	public Task<TResult> addOnCompleteListener(OnCompleteListener<TResult> listener) {
		listener.onComplete(this);
		return this;
	}
}
