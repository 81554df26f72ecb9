// Stand-in for the IronSource SDK's Placement: the rewarded placement a LevelPlay callback names
// (the project reads nothing from it).
package com.ironsource.mediationsdk.model;

public class Placement {
}
