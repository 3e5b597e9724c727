/*
 * Declares an empty class with no fields, constructors or methods.
 */
package com.mibetra.delivery.bean;

public class Message {
}
