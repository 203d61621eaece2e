/** Every test here runs in one Robolectric sandbox, drawing natively (screenshots), so the backend replacement starts once. */
@GraphicsMode(GraphicsMode.Mode.NATIVE)
package com.vellanex.mbaandaccounting;

import org.robolectric.annotation.GraphicsMode;
