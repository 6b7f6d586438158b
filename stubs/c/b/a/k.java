// Stand-in for the networking library's request priority enum (shrunk name kept).
package c.b.a;

public enum k { HIGH }
