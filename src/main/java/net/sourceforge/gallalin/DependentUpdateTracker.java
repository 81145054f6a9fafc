package net.sourceforge.gallalin;

import java.util.Vector;

/**
 * <p>
 * Tracks dependent objects and their update flags for cascading refresh logic.
 * It stores dependent identities and a per-dependent update marker.
 * </p>
 * 
 */
final class DependentUpdateTracker
{
	// dependents identities list.
	private final Vector dependents;

	// dependents needsUpdate flags list.
	private final Vector needsUpdateFlags;

	/**
	 * Constructor.
	 * 
	 * @param capacity
	 *            Lists initial capacity.
	 * @param increment
	 *            Lists capacity increment when lists size reaches
	 *            capacity.
	 */
	DependentUpdateTracker( int capacity, int increment )
	{
		// The two vectors are parallel: the flag at index i belongs to the dependent at index i.
		// Every add and remove must touch both lists so they stay the same length.
		dependents = new Vector( capacity, increment );
		needsUpdateFlags = new Vector( capacity, increment );
	}

	// Get dependent flag status.
	// dependent: dependent identity.
	// Returns: Dependent flag status if dependent exists; false otherwise.
	final boolean getNeedsUpdate( Object dependent, boolean includeAll )
	{
		// includeAll returns true even for a dependent that was never added.
		if( includeAll )
		{
			return true;
		}

		int index;
		// indexOf matches by equals, so equal objects share one entry and one flag.
		if( ( index = dependents.indexOf( dependent ) ) != -1 )
		{
			return ( ( Boolean )needsUpdateFlags.get( index ) ).booleanValue();
		}
		return false;
	}

	// Add dependent if it does not already exists.
	// dependent: New dependent identity value.
	final void add( Object dependent )
	{
		// Only add a reference if it's not allready in the list :
		if( !dependents.contains( dependent ) )
		{
			// Add dependent :
			dependents.add( dependent );

			// Add dependent flag - default to true :
			needsUpdateFlags.add( Boolean.TRUE );
		}
	}

	// Remove dependent if exists.
	// dependent: Dependent identity.
	final void remove( Object dependent )
	{
		int index;
		if( ( index = dependents.indexOf( dependent ) ) != -1 )
		{
			// Remove dependent :
			dependents.remove( index );

			// Remove dependent flag :
			needsUpdateFlags.remove( index );
		}
	}

	// Set all flags to true.
	final void markAllNeedsUpdate()
	{
		// This only resets existing entries and never adds dependents.
		for( int i = 0; i < needsUpdateFlags.size(); i++ )
		{
			needsUpdateFlags.set( i, Boolean.TRUE );
		}
	}

	// Set flags of a particular dependent to false denoting that
	// dependent has been updated.
	// dependent: Dependent identity.
	final void clearNeedsUpdate( Object dependent )
	{
		int index;
		if( ( index = dependents.indexOf( dependent ) ) != -1 )
		{
			// An unknown dependent is ignored rather than added with a false flag.
			needsUpdateFlags.set( index, Boolean.FALSE );
		}
	}

	// Number of dependents.
	final int size()
	{
		return dependents.size();
	}

	final Object getDependent( int index )
	{
		return dependents.get( index );
	}

}
