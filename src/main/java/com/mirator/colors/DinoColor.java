/*
 * The seven dinosaur colors; each owns seven consecutive sprite atlas indices.
 */
package com.mirator.colors;

public enum DinoColor {
	PINK,
	BLUE,
	ORANGE,
	RED,
	GREEN,
	VIOLET,
	YELLOW
}
