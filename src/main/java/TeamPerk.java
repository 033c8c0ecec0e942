/**
 * A perk bound to one team that, while uses remain, adds its driver, staff and sponsor deltas and
 * wage changes scaled by weight, adds money unscaled, and counts one use down.
 */
public class TeamPerk extends Perk {
  private Team team;

  public TeamPerk(Team t) {
    team = t;
  }

  public Team getTeam() {
    return team;
  }

  public void setTeam(Team t) {
    team = t;
  }

  @Override
  public void use() {
    int u = getUses();
    if (u > 0) {
      double w = getWeight();
      team.getDriver().changeVars(getD(), w);
      team.getDriver().changeWages(getAddDWages(), w);
      team.getStaff().changeVars(getSt(), w);
      team.getStaff().changeWages(getAddStWages(), w);
      team.getSponsor().changeVars(getSp(), w);
      team.changeMoney(getAddTMoney());
      setUses(u-1);
    }
  }
}
