/*
 * Registers a project-level service that hands out PHP arrangement groupers whose hooks all do
 * nothing. As a result, no grouping dependencies are added and no methods or fields are recorded
 * for grouping, whatever rule is passed.
 */
package com.intellij.php.frontend.arrangement

import com.intellij.openapi.components.Service
import com.intellij.psi.codeStyle.arrangement.group.ArrangementGroupingRule
import com.jetbrains.php.arrangement.PhpArrangementGrouper
import com.jetbrains.php.arrangement.PhpArrangementGrouperFactory
import com.jetbrains.php.arrangement.PhpArrangementInfo
import com.jetbrains.php.arrangement.PhpElementArrangementEntryBase
import com.jetbrains.php.lang.psi.elements.Field
import com.jetbrains.php.lang.psi.elements.Method

@Service(Service.Level.PROJECT)
class FrontendPhpArrangementGrouperFactory : PhpArrangementGrouperFactory {
  /**
   * The rule argument is ignored. Each call builds a new anonymous grouper with the same empty
   * hooks, so groupers share no state.
   */
  override fun getPhpArrangementGrouper(rule: ArrangementGroupingRule): PhpArrangementGrouper {
    return object : PhpArrangementGrouper() {
      override fun addGroupingDependencies(info: PhpArrangementInfo) {
      }

      override fun registerMethod(method: Method, entry: PhpElementArrangementEntryBase) {
      }

      override fun registerField(field: Field, entry: PhpElementArrangementEntryBase) {
      }
    }
  }
}
