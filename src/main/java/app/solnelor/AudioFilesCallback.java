/*
 * Declares one callback that is handed an AudioFilesFragment when invoked.
 */
package app.solnelor;

public interface AudioFilesCallback {

   void onFilesAttached(AudioFilesFragment fragment);
}
