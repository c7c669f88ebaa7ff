/*
 * Stages an animated item passes through; MOVING_UP is set when the upward animation starts.
 */
package com.quaralio.consumer.ui.pile_on.animation

enum class State {
    NEW,

    MOVING_RIGHT,

    STATIC,

    MOVING_UP,

    FINISHED,
}
