package com.sylaro.rotatecircleandball;

/** Held by every Line; it carries no state of its own. */
public class RotateBug {
}
