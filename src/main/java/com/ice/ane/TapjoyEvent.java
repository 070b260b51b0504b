/*
 * Status event codes that the notifiers dispatch to the AIR side, one for each kind of Tapjoy
 * points response.
 */
package com.ice.ane;

final public class TapjoyEvent {
	final public static String GET_POINTS = "GET_POINTS";
	final public static String SPEND_POINTS = "SPEND_POINTS";
	final public static String GET_AWARD_POINTS = "GET_AWARD_POINTS";
	final public static String GET_EARNED_POINTS = "GET_EARNED_POINTS";
}
