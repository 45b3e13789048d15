package com.talnodex.games.util;

/**
 * Receives the result of a request or a dialog, such as true when a message dialog is dismissed.
 */
public interface RequestCompletionListener<T> {

	/**
	 * object is the outcome, such as true for a successful save or 1 for yes in a question.
	 */
	void requestComplete(T object);
}
