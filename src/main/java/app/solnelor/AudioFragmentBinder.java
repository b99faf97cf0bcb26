/*
 * Declares one callback that receives an AllAudioFragment to bind.
 */
package app.solnelor;

public interface AudioFragmentBinder {
	
	void bindFragment(AllAudioFragment fragment);

}
