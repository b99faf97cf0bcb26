/*
 * Adapts a Kotlin Function1 to a LiveData Observer, passing each changed value to the function.
 */
package app.fragment.hilt;

import androidx.lifecycle.Observer;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.FunctionAdapter;
import kotlin.jvm.internal.Intrinsics;

public final class LambdaObserver implements Observer, FunctionAdapter
{
	public final Function1 function;
	
	public LambdaObserver(Function1 function)
	{
		this.function = function;
	}
	
	@Override
	public final Function1 getFunctionDelegate()
	{
		return function;
	}
	
	public final void onChanged(Object p1)
	{
		function.invoke(p1);
	}
	
	/**
	 * Equal to any Observer that is also a FunctionAdapter wrapping an equal function. hashCode
	 * matches because it uses the function's hash.
	 */
	public final boolean equals(Object other)
	{
		boolean equal = false;
		if(other instanceof Observer && other instanceof FunctionAdapter)
		{
			Object otherFunction = ((FunctionAdapter) other).getFunctionDelegate();
			equal = Intrinsics.areEqual(function, otherFunction);
		}
		
		return equal;
	}
	
	public final int hashCode()
	{
		return function.hashCode();
	}
}
