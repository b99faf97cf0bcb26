package message;

/**
 * A message for the user that the editor's view model can post (messageEvent); the editor posts
 * none.
 */
public final class Message {
}
