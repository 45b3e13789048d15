package com.talnodex.games.util;

/**
 * Receives what the user entered in a form: the first value and any further ones, or null when
 * the form was cancelled.
 */
public interface ActionCompletionListener<T> {

	/**
	 * A cancel passes only null, so emailcontent is then an empty array; Send passes the message
	 * as its one extra value.
	 */
	@SuppressWarnings("unchecked")
	void requestComplete(T msg, T... emailcontent);
}
