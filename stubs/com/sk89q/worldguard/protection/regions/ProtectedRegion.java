// Stand-in for WorldGuard's ProtectedRegion: box {x1, y1, z1, x2, y2, z2}.
package com.sk89q.worldguard.protection.regions;

import com.sk89q.worldedit.util.Location;

public record ProtectedRegion(String getId, double[] box) {

    public boolean contains(Location l) {
        double[] p = {l.getX(), l.getY(), l.getZ()};
        for (int i = 0; i < 3; i++) {
            if ((p[i] - box[i]) * (p[i] - box[i + 3]) > 0) return false;
        }
        return true;
    }
}
