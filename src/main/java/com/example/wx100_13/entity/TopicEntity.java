/*
 * Serializable type with no fields, so instances can travel in Intent extras.
 */
package com.example.wx100_13.entity;

import java.io.Serializable;

public class TopicEntity implements Serializable {
}
