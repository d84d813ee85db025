/*
 * Declares an empty response type with no fields or methods.
 */
package com.test.demo1.Util;

public class CreateOrderResponse {
}
