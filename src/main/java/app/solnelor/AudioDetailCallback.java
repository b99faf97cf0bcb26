/*
 * Declares one callback that is handed an AudioDetailFragment when invoked.
 */
package app.solnelor;

public interface AudioDetailCallback {

   void onDetailAttached(AudioDetailFragment fragment);
}
