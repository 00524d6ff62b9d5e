/*
 * Re-declares setChanged here so classes in this package can call it.
 */
package com.valrilia.droid.data;

import java.util.Observable;

class ChangeNotifier extends Observable 
{
    protected void setChanged() 
    {
        super.setChanged();
    }
}
