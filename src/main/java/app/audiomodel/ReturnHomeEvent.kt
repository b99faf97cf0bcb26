package app.audiomodel

/**
 * Posted on the event bus to send the user back to the home screen; the picking screens close on
 * it. Carries no data.
 */
class ReturnHomeEvent
