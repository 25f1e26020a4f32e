// Stand-in for the pickers library's county (district): an Area with no lower level.
package cn.addapp.pickers.entity;

public class County extends Area {
}
